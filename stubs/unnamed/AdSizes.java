// Stand-in for the AdMob SDK's ad sizes, in dp.
package unnamed;

public class AdSizes {
    public static final AdSizes BANNER = new AdSizes(320, 50);

    public final int width, height;

    AdSizes(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
