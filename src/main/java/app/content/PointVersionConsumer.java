/*
 * Passes two kinds of response to the navigator held in a ContentContext, chosen by type: 0
 * handles an add-point response and any other type a version response. A version response is
 * turned into VersionInfo and given to the navigator if one is attached; otherwise it is dropped.
 */
package app.content;

import app.logging.AppLogger;
import app.model.VersionInfo;
import app.util.DateFormatter;
import io.reactivex.functions.Consumer;
import jp.co.jalmevel.emtgapp.api.entities.EmtgAddPointResponse;
import jp.co.jalmevel.emtgapp.api.entities.VersionResponse;
import navigation.MainNavigator;

public final class PointVersionConsumer implements Consumer {
    public final int type;
    public final ContentContext context;

    @Override
    public final void accept(Object value) {
        switch (this.type) {
            case 0:
                EmtgAddPointResponse response = (EmtgAddPointResponse) value;
                AppLogger.INSTANCE.log("c", "addPoint onNext()");
                MainNavigator mainNavigator = context.view;
                // The view is optional. With no view attached, the response is logged and then
                // dropped without notifying anything. Only return code "1" means the point was added.
                if (mainNavigator != null) {
                    // DateFormatter turns the return code into text before the comparison; calling
                    // equals on the literal gives false rather than throwing when that text is
                    // null.
                    if ("1".equals(DateFormatter.toText(response.getReturnCode()))) {
                        mainNavigator.onPointAdded();
                    }
                    return;
                }
                return;
            default:
                VersionResponse versionResponse = (VersionResponse) value;
                versionResponse.toString();
                // VersionInfo is built before the view check, so the conversion runs even when the
                // result is dropped.
                VersionInfo versionInfo = VersionInfo.from(versionResponse);
                MainNavigator mainNavigator2 = context.view;
                if (mainNavigator2 != null) {
                    mainNavigator2.onVersionInfo(versionInfo);
                    return;
                }
                return;
        }
    }

    public PointVersionConsumer(ContentContext context, int type) {
        this.type = type;
        this.context = context;
    }
}
