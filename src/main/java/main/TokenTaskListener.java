/*
 * Completion listener for a push-token task. On failure it logs the exception and stops. On
 * success it saves the token in the activity's preferences and sends a registration request
 * through the application's repository service. The request runs on the io scheduler and its
 * result is observed on the main thread. A response is only logged, and errors go to a TaskSwitch
 * built on the same preferences.
 */
package main;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.dispatch.TaskSwitch;
import app.logging.AppLogger;
import app.session.AppSession;

import io.reactivex.schedulers.Schedulers;

import jp.co.jalmevel.emtgapp.EMTGApplication;
import jp.co.jalmevel.emtgapp.activities.MainActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Takes the push token: stores it and registers it with the server.
 */
public final class TokenTaskListener implements OnCompleteListener<String> {
    public final MainActivity activity;

    public TokenTaskListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<String> task) {
        if (!task.isSuccessful()) {
            AppLogger.INSTANCE.error("fcm token failed " + task.getException(), new Object[0]);
            return;
        }
        String token = task.getResult();
        // The token is saved before the request starts, so it is kept even when registration
        // fails.
        activity.preferences.saveFcmToken(token);
        ((EMTGApplication) activity.getApplication()).getRepository().service
                .getRegistrationResponse("4.5.2", AppSession.getToken(), AppSession.INSTANCE.uid, "", "132", "144", "android", token, "json")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> AppLogger.INSTANCE.log("push regist onNext()"), new TaskSwitch(activity.preferences, 17));
    }
}
