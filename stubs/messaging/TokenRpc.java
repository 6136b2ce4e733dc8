// Stands in for Firebase messaging's GmsRpc; type only.
package messaging;

public class TokenRpc {
}
