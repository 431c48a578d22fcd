package velrato.android.common.structure.domain.account;

/**
 * The edition of the user's account: a pro account or a standard one.
 */
public enum AccountType {
    STANDARD,
    PRO
}
