// Stands in for Firebase messaging's GmsRpc; type only.
package com.google.firebase.messaging;

public class GmsRpc {
}
