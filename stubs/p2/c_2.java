package p2;

/** Stand-in for MPAndroidChart's chart description: field e is its text. */
public class c_2 {
    public String e = "Description Label";
}
