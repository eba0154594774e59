package p2;

/** Stand-in for MPAndroidChart's y axis type; a_2 says which axis a data set is drawn against. */
public class i_2 {
    public enum a_2 {
        LEFT, RIGHT
    }
}
