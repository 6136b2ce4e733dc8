/*
 * Lists the possible results of a member check, which CMSMemberAuthInterface.onResponse reports.
 */
package studio.gallatec.kudanar.helper.enums;

public enum MemberAuthType {
    NoneCheck, Member, Guest
}
