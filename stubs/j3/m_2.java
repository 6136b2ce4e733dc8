// Stands in for ExoPlayer's DummyExoMediaDrm.
package j3;

public final class m_2 implements o_2 {
}
