package t8;

/**
 * Stand-in for the HTTP client's name/value pair (obfuscated name t8.h_2), one field of a form.
 */
public final class h_2 {
    public final String name;
    public final String value;

    public h_2(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
