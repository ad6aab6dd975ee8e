// Stand-in for a shrunk library class that StringUtils.appendPayload reads: holds the payload
// that i() returns.
package b.p.a;

public final class D {
    private final String payload;

    public D(String payload) {
        this.payload = payload;
    }

    public String i() {
        return payload;
    }
}
