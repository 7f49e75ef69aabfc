// Stand-in for the ads SDK's ad sizes: plain, no ad server.
package c.c.b.b.a;

public class AdSize {

    // the standard banner
    public static final AdSize a = new AdSize(320, 50);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
