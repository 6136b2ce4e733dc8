// Stands in for the Sceneform view presets.
package sceneviewoptions;

public enum SceneViewPreset { DEFAULT }
