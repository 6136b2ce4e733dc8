package studio.gallatec.kudanar.config;

/**
 * Process-wide settings of the AR screens, filled by ARViewActivity from its launch intent.
 */
public class EtgmARManagement {
    private static EtgmARManagement instance;

    private String kudanApiKey;
    private String baseUrlServer;
    private String memberAuthServer;
    private String serviceCode;
    private String serviceID;
    private String memberAlbumName;

    public static synchronized EtgmARManagement getInstance() {
        if (instance == null) {
            instance = new EtgmARManagement();
        }
        return instance;
    }

    public void setKudanApiKey(String kudanApiKey) {
        this.kudanApiKey = kudanApiKey;
    }

    public void setDebug(boolean debug) {
        Constant.DEBUG = debug;
    }

    public String getBaseUrlServer() {
        return baseUrlServer;
    }

    public void setBaseUrlServer(String baseUrlServer) {
        this.baseUrlServer = baseUrlServer;
    }

    public String getMemberAuthServer() {
        return memberAuthServer;
    }

    public void setMemberAuthServer(String memberAuthServer) {
        this.memberAuthServer = memberAuthServer;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getServiceID() {
        return serviceID;
    }

    public void setServiceID(String serviceID) {
        this.serviceID = serviceID;
    }

    public String getMemberAlbumName() {
        return memberAlbumName;
    }

    public void setMemberAlbumName(String memberAlbumName) {
        this.memberAlbumName = memberAlbumName;
    }
}
