// Stand-in for the ads SDK's empty ad manager: an ad manager that loads and shows nothing.
package ads.client;

public final class EmptyAdManager {
}
