/*
 * Callbacks of a member check: it started, a MemberAuthType result, or an error message.
 */
package studio.gallatec.kudanar.helper.management;

import studio.gallatec.kudanar.helper.enums.MemberAuthType;

public interface CMSMemberAuthInterface {
    void start();

    void onResponse(MemberAuthType type);

    void onFailure(String error);
}
