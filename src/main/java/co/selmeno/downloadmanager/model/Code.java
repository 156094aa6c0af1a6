/*
 * Carries five values for one entry: two byte arrays, an Integer id and two strings. They can be
 * set through the all-argument constructor, or field by field after the empty one.
 */
package co.selmeno.downloadManager.model;

public class Code {
    public byte[] fiv;
    public byte[] fkey;
    public Integer fid;
    public String fnid;
    public String fquality;


    /**
     * Leaves every field null, so the values must be filled in by the setters or written straight
     * into the public fields.
     */
    public Code() {
    }

    public Integer getFid() {
        return fid;
    }

    public byte[] getFiv() {
        return fiv;
    }

    public byte[] getFkey() {
        return fkey;
    }

    public String getFnid() {
        return fnid;
    }

    public String getFquality() {
        return fquality;
    }

    public void setFid(Integer fid) {
        this.fid = fid;
    }

    /**
     * Stores the array reference as given, so later changes to the caller's array also show
     * through here.
     */
    public void setFiv(byte[] fiv) {
        this.fiv = fiv;
    }

    public void setFkey(byte[] fkey) {
        this.fkey = fkey;
    }

    public void setFnid(String fnid) {
        this.fnid = fnid;
    }

    public void setFquality(String fquality) {
        this.fquality = fquality;
    }

    public Code(byte[] fiv, byte[] fkey, Integer fid, String fnid, String fquality) {
        this.fiv = fiv;
        this.fkey = fkey;
        this.fid = fid;
        this.fnid = fnid;
        this.fquality = fquality;
    }
}
