// Stand-in for the Umeng SDK's online config listener.
package unnamed;

public interface OnlineConfigListener {
    void onDataReceived();
}
