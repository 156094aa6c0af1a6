// Stand-in for the Fetch download library (com.tonyodev.fetch2core), which is not served here. A part of a
// download fetched on its own; this stand-in fetches every file in one part, so it hands out no blocks.
package com.tonyodev.fetch2core;

/**
 * Empty, unlike the library's, which gives each block's byte range and progress.
 */
public interface DownloadBlock {
}
