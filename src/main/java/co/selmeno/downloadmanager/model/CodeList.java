/*
 * Wraps a CopyOnWriteArrayList of Code entries; its iterators see a snapshot, so the list can be
 * read while other threads add to it.
 */
package co.selmeno.downloadManager.model;

import java.util.concurrent.CopyOnWriteArrayList;

public class CodeList {
    public CopyOnWriteArrayList<Code> codeList;

    /**
     * Leaves the list null, so a caller must set one before reading from it.
     */
    public CodeList() {
    }

    public CopyOnWriteArrayList<Code> getCodeList() {
        return codeList;
    }

    public void setCodeList(CopyOnWriteArrayList<Code> codeList) {
        this.codeList = codeList;
    }

    public CodeList(CopyOnWriteArrayList<Code> codeList) {
        this.codeList = codeList;
    }
}
