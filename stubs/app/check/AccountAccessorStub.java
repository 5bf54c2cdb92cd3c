package app.check;

/** Stand-in for Play services' IAccountAccessor.Stub; marker is its shortened static. */
public final class AccountAccessorStub {
    private AccountAccessorStub() {
    }

    public static int marker;
}
