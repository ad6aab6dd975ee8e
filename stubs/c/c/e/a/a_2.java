// Stand-in for a shrunk library class that StringUtils.appendPair reads: holds the two values
// that l() and j() return.
package c.c.e.a;

public final class a_2 {
    private final String first;
    private final String second;

    public a_2(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String l() {
        return first;
    }

    public String j() {
        return second;
    }
}
