package n3;

/**
 * Stand-in for the Mobile Ads SDK's banner ad size (obfuscated name n3.f_2): a width and height in
 * dp.
 */
public final class f_2 {

    /** The standard 320 x 50 dp banner. */
    public static final f_2 i = new f_2(320, 50);

    /** No usable size (0 x 0), for when the screen cannot be measured. */
    public static final f_2 k = new f_2(0, 0);

    /** Set when the size was worked out for the screen (an adaptive banner). */
    public boolean d;

    private final int width;
    private final int height;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
