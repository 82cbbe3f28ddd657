// Stand-in for a Google Mobile Ads SDK internal: the remote video controller (IVideoController)
// that ads.request.VideoControllerProvider hands out.
package ads.internal;

import android.os.RemoteException;

public interface VideoPlaybackController {
    int getPlaybackState() throws RemoteException;
}
