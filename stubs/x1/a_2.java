package x1;

/**
 * Stand-in for Play Billing's AcknowledgePurchaseParams (obfuscated name x1.a_2).
 */
public final class a_2 {

    /** Purchase token. */
    public String a;
}
