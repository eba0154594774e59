package q2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's LineData: i holds the data sets; a(set) takes a set's y range
 * into the data's minimum and maximum before the caller adds it to i.
 */
public class g_2 {
    public final List<h_2> i = new ArrayList<>();
    public float yMin = Float.MAX_VALUE;
    public float yMax = -Float.MAX_VALUE;

    public void a(h_2 set) {
        for (f_2 entry : set.entries) {
            yMin = Math.min(yMin, entry.y);
            yMax = Math.max(yMax, entry.y);
        }
    }
}
