/*
 * Stand-in for JPush's cn.jpush.android.api.JPushMessage (the JPush Android SDK is served by no
 * registry). Written from the caller (AliasReceiver): the result of an alias operation.
 */
package cn.jpush.android.api;

public class JPushMessage {
    private final String alias;

    public JPushMessage(String alias) {
        this.alias = alias;
    }

    /** The alias the operation left set (null after deleteAlias). */
    public String getAlias() {
        return alias;
    }
}
