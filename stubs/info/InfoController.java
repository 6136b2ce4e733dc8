// Stands in for Firebase's DefaultHeartBeatController; type only.
package info;

import android.content.Context;

import java.util.concurrent.Executor;

public class InfoController {
    public InfoController(Context context, String persistenceKey, Object consumers, Object userAgentProvider, Executor executor) {
    }
}
