package r2;

/** Stand-in for MPAndroidChart's value formatter: a(value) gives the label for an axis value. */
public abstract class b_2 {
    public abstract String a(float value);
}
