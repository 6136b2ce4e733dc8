/*
 * Two stateless instances serve both as RxJava consumers of a subscription, which only log it, and
 * as a TabLayoutMediator strategy that hands tab setup to QRCheckFragment.configureTab.
 */
package app.content;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.logging.AppLogger;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import jp.soltara.tixpluslib.ticket.tickets.qrcheck.QRCheckFragment;

public final class WhiteListConsumer implements Consumer, TabLayoutMediator.TabConfigurationStrategy {
    public static final WhiteListConsumer INSTANCE = new WhiteListConsumer();
    public static final WhiteListConsumer SECOND_INSTANCE = new WhiteListConsumer();

    @Override
    public final void accept(Object value) {
        Disposable disposable = (Disposable) value;
        AppLogger.INSTANCE.log("o", "fetchWhiteList onSubscribe()");
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // TabLayoutMediator calls this for each tab position while it builds the tabs.
        QRCheckFragment.configureTab(tab, position);
    }
}
