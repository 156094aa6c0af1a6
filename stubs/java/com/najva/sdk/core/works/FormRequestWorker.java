// Stand-in for the real Najva push SDK (com.najva.sdk), which is not served here: only the members this app calls.
package com.najva.sdk.core.works;

public class FormRequestWorker {
}
