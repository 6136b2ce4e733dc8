/*
 * Shows an AR camera view that plays video either on a tracked image or on a markerless anchor.
 * onCreate starts loading a video plane model and two video materials in the background.
 * onSessionConfiguration stores the session and config and creates the image databases;
 * initTracking then installs the tracker database and registers the per-frame scene listener.
 * Image updates drive a small state machine that reports found, lost and regained markers to a
 * tracking listener. onUpdateArScene either tilts the marker's anchor node and keeps a fullscreen
 * node in front of the camera, or in mode 1 places a center anchor for a markerless listener.
 * resetMarkerObjects removes all these scene objects and restarts the markerless timer.
 */
package studio.gallatec.kudanar.activitys;

import android.app.ActivityManager;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

import com.google.android.filament.Engine;
import com.google.android.filament.filamat.MaterialBuilder;
import com.google.android.filament.filamat.MaterialPackage;
import com.google.ar.core.Anchor;
import com.google.ar.core.AugmentedImage;
import com.google.ar.core.AugmentedImageDatabase;
import com.google.ar.core.CameraConfig;
import com.google.ar.core.CameraConfigFilter;
import com.google.ar.core.Config;
import com.google.ar.core.Frame;
import com.google.ar.core.HitResult;
import com.google.ar.core.Plane;
import com.google.ar.core.Pose;
import com.google.ar.core.Session;
import com.google.ar.core.Trackable;
import com.google.ar.core.TrackingState;
import com.google.ar.sceneform.AnchorNode;
import com.google.ar.sceneform.ArSceneView;
import com.google.ar.sceneform.Camera;
import com.google.ar.sceneform.FrameTime;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.Scene;
import com.google.ar.sceneform.collision.Ray;
import com.google.ar.sceneform.math.Matrix;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.EngineInstance;
import com.google.ar.sceneform.rendering.Material;
import com.google.ar.sceneform.rendering.ModelRenderable;
import com.google.ar.sceneform.rendering.PlaneRenderer;
import com.google.ar.sceneform.rendering.PlaneVisualizer;
import com.google.ar.sceneform.rendering.Renderable;
import com.google.ar.sceneform.utilities.LoadHelper;
import com.google.ar.sceneform.ux.ArFragment;
import com.google.ar.sceneform.ux.BaseArFragment;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import sceneviewoptions.SceneViewPreset;
import sceneviewsetup.SceneViewSetup;

import studio.gallatec.kudanar.helper.interfaces.ArCoreMarkerlessListener;
import studio.gallatec.kudanar.helper.interfaces.ArCoreTrackingListener;

public class ARCoreViewActivity extends AppCompatActivity implements FragmentOnAttachListener, BaseArFragment.OnSessionConfigurationListener, ArFragment.OnViewCreatedListener {
    // Member variables
    public ArFragment arFragment;
    /**
     * Set only by onSessionConfiguration; initImageDB, initTracking and the markerless fallback
     * anchor all need it to be non-null first.
     */
    public Session session;
    /**
     * Both databases are recreated empty on every session configuration, so any images added to
     * them earlier are dropped at that point.
     */
    public AugmentedImageDatabase nullDatabase;
    public AugmentedImageDatabase trackerDatabase;
    /**
     * Holds every pending model and material load so onDestroy can cancel the ones that have not
     * finished.
     */
    private final List<CompletableFuture<Void>> futures = new ArrayList<>();
    /**
     * Stays null until the model future completes, and stays null for good when the runtime check
     * in onCreate fails or loading fails.
     */
    public Renderable plainVideoModel;
    public Material opaqueVideoMaterial;
    public Material plainVideoMaterial;
    public MediaPlayer mCurrentMediaPlayer;
    public Node mFullscreenNode;
    /**
     * Baseline that onUpdateArScene compares against element 0 of toAngles(camera rotation) on
     * each frame.
     */
    public float mCurrentMediaInitPitch;
    /**
     * Starting world rotation of the marker anchor node; the per-frame pitch correction is
     * multiplied onto a copy of it.
     */
    public Quaternion mCurrentMediaInitRotation;
    /**
     * Gates onAugmentedImageTrackingUpdate; while false, every image update in mode 0 is ignored.
     */
    private boolean markerTrackingEnabled = false;
    public boolean isBackFacing = true;
    public boolean didSwitchCamera = false;
    private ArCoreTrackingListener trackingListener;
    private ArCoreMarkerlessListener markerlessListener;
    public Config config;
    /**
     * The first image reaching full tracking while no anchor node exists; updates for other image
     * names are ignored until resetMarkerObjects clears it.
     */
    public AugmentedImage mCurrentTrackingImage = null;
    public AnchorNode mCurrentTrackingAnchorNode = null;
    /**
     * 0 means the marker is shown as found, 1 means a loss was accepted by the listener and the
     * code waits for it to be regained.
     */
    public int mCurrentAnchorState = 0;
    /**
     * Counts consecutive updates that point toward the opposite state; it is reset to 0 whenever
     * an update falls through the state machine.
     */
    public int mCurrentAnchorStateCount = 0;
    /**
     * 0 selects image-marker tracking and 1 selects markerless placement; both per-frame handlers
     * branch on this value.
     */
    public int arTrackingMode = 0;
    public Node mMarkerlessCenterNode = null;
    public boolean isMarkerlessTrackingEnabled = false;
    public Anchor mMarkerlessCenterAnchor = null;
    public Node mMarkerlessTrackingNode = null;
    /**
     * Start of the markerless wait window. With its initial value of 0 the five-second fallback
     * fires on the first frame that has no plane hit.
     */
    private long markerlessTrackingStart = 0;
    /**
     * Kept as one instance so initTracking can test whether it is already registered and avoid
     * adding a duplicate per-frame callback.
     */
    private final Scene.OnUpdateListener sceneUpdateListener = this::onUpdateArScene;
    public String TAG_AR_FRAGMENT = "ar_fragment";
    public String TAG_FRONT_AR_FRAGMENT = "ar_front_fragment";

    @SuppressWarnings({"AndroidApiChecker"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registering the attach listener here makes this activity receive onAttachFragment for
        // fragments added later.
        super.onCreate(savedInstanceState);
        this.getSupportFragmentManager().addFragmentOnAttachListener(this);
        // Video rendering needs API 24 and OpenGL ES 3.0
        boolean correctRuntime = Build.VERSION.SDK_INT >= 24
                && Double.parseDouble(((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE))
                        .getDeviceConfigurationInfo().getGlEsVersion()) >= 3.0;
        // When the check fails, the video model and materials are never loaded and their fields
        // stay null. For example, a GL ES version string of "3.2" parses to 3.2 and passes the
        // check.
        if (correctRuntime) {
            loadMatrixModel();
            loadMatrixMaterial();
        }
    }

    /**
     * Requires onSessionConfiguration to have run; until then config is null and the call does
     * nothing. Reconfiguring the session with the tracker database makes ARCore start reporting
     * its images.
     */
    public void initTracking() {
        if (config == null) return;
        config.setAugmentedImageDatabase(trackerDatabase);
        session.configure(config);

        // Routes each augmented image update from the fragment into the marker state machine
        // below.
        arFragment.updateListener = this::onAugmentedImageTrackingUpdate;
        Scene arScene = arFragment.arSceneView.getScene();
        if (!arScene.onUpdateListeners.contains(sceneUpdateListener)) {
            arScene.onUpdateListeners.add(sceneUpdateListener);
        }
        this.markerTrackingEnabled = true;
        // Forces marker mode (0) so that both per-frame handlers take the image-tracking branch.
        togglePlaneFindingMode(false);
    }

    /**
     * Loads the video plane glTF model from the app's assets. The uri also acts as the registry
     * id, so repeated loads of the same model can share one registry entry.
     */
    private void loadMatrixModel() {
        ModelRenderable.Builder builder = ModelRenderable.builder();
        Uri uri = Uri.parse("models/Video.glb");
        builder.sourceUri = uri;
        builder.context = this;
        builder.registryId = uri;
        HashMap<String, String> requestProperty = new HashMap<>();
        // Lets a cached copy be used even when it is stale, up to the library's default limit.
        requestProperty.put("Cache-Control", "max-stale=" + Renderable.DEFAULT_MAX_STALE_CACHE);
        builder.inputStreamCreator = LoadHelper.fromUri(this, builder.sourceUri, requestProperty);
        builder.isFilamentGltf = true;
        futures.add(builder
                .build().thenAccept(model -> {
                    // Each render flag change is followed by changeId.update() so the renderable
                    // notices it was modified.
                    model.isShadowCaster = false;
                    model.changeId.update();
                    model.isShadowReceiver = false;
                    model.changeId.update();
                    plainVideoModel = model;
                })
                .exceptionally(throwable -> onModelLoadFailed(this, throwable)));
    }

    /**
     * Static bridge used by the exceptionally stage; returning null lets the future complete
     * normally after the toast.
     */
    private static Void onModelLoadFailed(ARCoreViewActivity activity, Throwable throwable) {
        return activity.reportModelLoadError(throwable);
    }

    private Void reportModelLoadError(Throwable throwable) {
        Toast.makeText(this, "Unable to load renderable", Toast.LENGTH_LONG).show();
        return null;
    }

    private static void cancelIfPending(CompletableFuture<?> future) {
        cancelIfNotDone(future);
    }

    /**
     * Futures that already finished or failed are left alone; only pending loads are cancelled,
     * with interruption requested.
     */
    private static void cancelIfNotDone(CompletableFuture<?> future) {
        if (!future.isDone()) {
            future.cancel(true);
        }
    }

    /**
     * Compiles two video materials at runtime from shader source and loads each one in the
     * background. Both sample an external texture named videoTexture, which the video player's
     * surface is expected to feed.
     */
    private void loadMatrixMaterial() {
        Engine engine = EngineInstance.getEngine().getFilamentEngine();
        // init and the shutdown at the end bracket every use of MaterialBuilder, so both builds
        // must happen between them.
        MaterialBuilder.init();

        // The video frame holds the color in its left half and the alpha mask in its right half
        String transparentSource = "void material(inout MaterialInputs material) {\n" +
                "    float2 uv = getUV0();\n" +
                "    float2 colorCoord = vec2(uv.x * 0.5, uv.y * 0.97);\n" +
                "    float2 alphaCoord = vec2(uv.x * 0.5 + 0.5, uv.y * 0.97);\n" +
                "    float alpha = texture(materialParams_videoTexture, alphaCoord).r;\n" +
                "    if (alpha > 0.9) { alpha = 1.0; }\n" +
                "    else { alpha = 0.0; } \n" +
                "    prepareMaterial(material);\n" +
                "    material.emissive = vec4(0,0,0,0);\n" +
                "    vec4 color = texture(materialParams_videoTexture, colorCoord).rgba;\n" +
                "    material.baseColor.a = alpha;\n" +
                "    material.baseColor.rgb = inverseTonemapSRGB(color.rgb);\n" +
                "}\n";
        // Shared settings for both materials: unlit, double-sided, and needing UV0. The same
        // builder is reused, so these carry into the opaque build and only blending and source are
        // replaced.
        MaterialBuilder materialBuilder = new MaterialBuilder()
                .platform(MaterialBuilder.Platform.MOBILE)
                .name("External Video Material")
                .require(MaterialBuilder.VertexAttribute.UV0)
                .shading(MaterialBuilder.Shading.UNLIT)
                .specularAmbientOcclusion(MaterialBuilder.SpecularAmbientOcclusion.NONE)
                .doubleSided(true)
                .blending(MaterialBuilder.BlendingMode.TRANSPARENT)
                .postLightingBlending(MaterialBuilder.BlendingMode.TRANSPARENT)
                .samplerParameter(MaterialBuilder.SamplerType.SAMPLER_EXTERNAL, MaterialBuilder.SamplerFormat.FLOAT, MaterialBuilder.ParameterPrecision.DEFAULT, "videoTexture")
                .optimization(MaterialBuilder.Optimization.NONE);

        // Transparent variant: the left half of the frame gives the color and the right half gives
        // a hard alpha mask. For example, uv.x 0.4 samples color at x 0.2 and alpha at x 0.7, and
        // a mask value of 0.95 becomes 1 while 0.5 becomes 0.
        MaterialPackage materialPkg_transparent = materialBuilder
                .blending(MaterialBuilder.BlendingMode.TRANSPARENT)
                .shading(MaterialBuilder.Shading.UNLIT)
                .material(transparentSource)
                .build(engine);

        // An invalid package means shader compilation failed; that material is skipped and its
        // field stays null without a toast.
        if (materialPkg_transparent.isValid()) {
            ByteBuffer payload = materialPkg_transparent.getBuffer();

            // The compiled bytes are loaded asynchronously; plainVideoMaterial is only assigned
            // once this future completes.
            futures.add(Material
                    .builder()
                    .setSource(payload)
                    .build().thenAccept(material -> onPlainVideoMaterialLoaded(this, material))
                    .exceptionally(throwable -> onPlainMaterialLoadFailed(this, throwable)));
        }

        // Opaque variant: samples the whole frame at the plain UV and takes alpha straight from
        // the texture.
        String opaqueSource = "void material(inout MaterialInputs material) {\n" +
                "    prepareMaterial(material);\n" +
                "    vec4 color = texture(materialParams_videoTexture, getUV0()).rgba;\n" +
                "    material.emissive = vec4(0,0,0,0);\n" +
                "    material.baseColor.a = color.a;\n" +
                "    material.baseColor.rgb = inverseTonemapSRGB(color.rgb);\n" +
                "}\n";
        // Blending is switched to OPAQUE on the builder that was already configured as TRANSPARENT
        // above, so the order of these two builds matters.
        MaterialPackage materialPckg_opaque = materialBuilder
                .blending(MaterialBuilder.BlendingMode.OPAQUE)
                .shading(MaterialBuilder.Shading.UNLIT)
                .material(opaqueSource)
                .build(engine);

        if (materialPckg_opaque.isValid()) {
            ByteBuffer payload = materialPckg_opaque.getBuffer();

            futures.add(Material
                    .builder()
                    .setSource(payload)
                    .build().thenAccept(material -> onOpaqueVideoMaterialLoaded(this, material))
                    .exceptionally(throwable -> onOpaqueMaterialLoadFailed(this, throwable)));
        }

        // Called after both builds; the packages' buffers were already taken, so the loads can
        // continue afterwards.
        MaterialBuilder.shutdown();
    }

    /**
     * Static bridge so the completion stage calls an instance setter; it runs when the opaque
     * material finishes loading.
     */
    private static void onOpaqueVideoMaterialLoaded(ARCoreViewActivity activity, Material material) {
        activity.setOpaqueVideoMaterial(material);
    }

    private void setOpaqueVideoMaterial(Material material) {
        opaqueVideoMaterial = material;
    }

    private static void onPlainVideoMaterialLoaded(ARCoreViewActivity activity, Material material) {
        activity.setPlainVideoMaterial(material);
    }

    private void setPlainVideoMaterial(Material material) {
        plainVideoMaterial = material;
    }

    /**
     * Shows a toast and returns null, so the failed future completes with null and
     * opaqueVideoMaterial stays unset.
     */
    private static Void onOpaqueMaterialLoadFailed(ARCoreViewActivity activity, Throwable throwable) {
        return activity.reportOpaqueMaterialError(throwable);
    }

    private Void reportOpaqueMaterialError(Throwable throwable) {
        Toast.makeText(this, "Unable to load material", Toast.LENGTH_LONG).show();
        return null;
    }

    private static Void onPlainMaterialLoadFailed(ARCoreViewActivity activity, Throwable throwable) {
        return activity.reportPlainMaterialError(throwable);
    }

    private Void reportPlainMaterialError(Throwable throwable) {
        Toast.makeText(this, "Unable to load material", Toast.LENGTH_LONG).show();
        return null;
    }

    public void setArFramgent(ArFragment arFragment) {
        this.arFragment = arFragment;
    }

    public ArFragment getArFragment() {
        return arFragment;
    }

    public void addARFragment() { }

    public void removeARFragment() {
        // Looks up the fragment by its tag instead of using the arFragment field, so it only acts
        // on a fragment that was added with TAG_AR_FRAGMENT.
        FragmentManager fm = this.getSupportFragmentManager();
        ArFragment arFragment = (ArFragment) fm.findFragmentByTag(this.TAG_AR_FRAGMENT);
        if (arFragment != null) {
            // The scene view is destroyed before the fragment is removed, so its rendering
            // resources are freed while it can still be reached.
            arFragment.arSceneView.destroy();
            androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fm);
            transaction.remove(arFragment);
            transaction.commit();
        }
    }

    public ArSceneView getARView() {
        // Requires a fragment with TAG_AR_FRAGMENT to be attached; otherwise findFragmentByTag
        // returns null and the field access throws.
        ArFragment fragment = (ArFragment) this.getSupportFragmentManager().findFragmentByTag(TAG_AR_FRAGMENT);
        return fragment.arSceneView;
    }

    public void reinit() { }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setArTrackingListener(ArCoreTrackingListener listner) {
        this.trackingListener = listner;
    }

    public void enableTracking() {
        this.markerTrackingEnabled = true;
    }

    public void disableTracking() {
        this.markerTrackingEnabled = false;
    }

    public boolean initImageDB() {
        // Returns false without a session; on success both databases are empty and didSwitchCamera
        // is cleared.
        if (session == null) return false;
        this.nullDatabase = new AugmentedImageDatabase(session);
        this.trackerDatabase = new AugmentedImageDatabase(session);
        this.didSwitchCamera = false;
        return true;
    }

    /**
     * Removes every marker and markerless object from the scene and releases the video player.
     * Afterwards a new marker can be picked up and the markerless timer starts again. Requires
     * arFragment to be set whenever any node field is non-null.
     */
    public void resetMarkerObjects() {
        if (mCurrentTrackingAnchorNode != null) {
            Scene arScene = arFragment.arSceneView.getScene();
            arScene.removeChild(mCurrentTrackingAnchorNode);
            // Detaching stops ARCore from tracking the anchor; only clearing the node would leave
            // the anchor alive in the session.
            mCurrentTrackingAnchorNode.getAnchor().detach();
            mCurrentTrackingAnchorNode.setParent(null);
            mCurrentTrackingAnchorNode.setRenderable(null);
            mCurrentTrackingAnchorNode = null;
        }

        if (mCurrentMediaPlayer != null) {
            // The player is stopped and released before the field is cleared, so its native
            // resources are freed instead of leaking.
            mCurrentMediaPlayer.stop();
            mCurrentMediaPlayer.release();
            mCurrentMediaPlayer = null;
        }

        if (mCurrentTrackingImage != null) {
            // Clearing this lets the next image with full tracking become the current marker,
            // since image updates are matched against it by name.
            mCurrentTrackingImage = null;
        }

        if (mFullscreenNode != null) {
            Scene arScene = arFragment.arSceneView.getScene();
            arScene.removeChild(mFullscreenNode);
            mFullscreenNode.setParent(null);
            mFullscreenNode.setRenderable(null);
            mFullscreenNode = null;
        }

        if (mMarkerlessCenterNode != null) {
            Scene arScene = arFragment.arSceneView.getScene();
            arScene.removeChild(mMarkerlessCenterNode);
            mMarkerlessCenterNode.setParent(null);
            mMarkerlessCenterNode.setRenderable(null);
            mMarkerlessCenterNode = null;
        }

        // The center anchor is held apart from any node, so it is detached here on its own.
        if (mMarkerlessCenterAnchor != null) {
            mMarkerlessCenterAnchor.detach();
            mMarkerlessCenterAnchor = null;
        }

        if (mMarkerlessTrackingNode != null) {
            Scene arScene = arFragment.arSceneView.getScene();
            arScene.removeChild(mMarkerlessTrackingNode);
            mMarkerlessTrackingNode.setParent(null);
            mMarkerlessTrackingNode.setRenderable(null);
            mMarkerlessTrackingNode = null;
        }

        isMarkerlessTrackingEnabled = false;
        // Restarts the five-second window after which onUpdateArScene falls back to an anchor in
        // front of the camera.
        markerlessTrackingStart = System.currentTimeMillis();
    }

    public void setMarkerlessListener(ArCoreMarkerlessListener listener) {
        this.markerlessListener = listener;
    }

    public void togglePlaneFindingMode(boolean markerless) {
        // Only changes the mode number; it does not reconfigure the session or turn plane
        // detection on or off.
        arTrackingMode = markerless ? 1 : 0;
    }

    public void showArView() {
    }

    public void hideArView() {
    }

    public boolean isCameraBackFacing() {
        return this.isBackFacing;
    }

    /**
     * Runs once per rendered frame after initTracking registers it. In mode 0 it updates the
     * marker video tilt and the fullscreen node; in mode 1 it waits for a center anchor to be
     * placed.
     */
    private void onUpdateArScene(FrameTime frameTime) {
        if (arTrackingMode == 0) {
            // Applies only while a marker video is playing and the marker is counted as found
            // (state 0).
            if (mCurrentTrackingImage != null && mCurrentTrackingAnchorNode != null && mCurrentMediaPlayer != null
                    && mCurrentAnchorState == 0) {
                Scene anchorScene = mCurrentTrackingAnchorNode.getScene();
                if (anchorScene != null && anchorScene.getCamera() != null) {
                    Quaternion worldRotation = anchorScene.getCamera().getWorldRotation();
                    float[] angles = toAngles(worldRotation);
                    // Example: a baseline of 0.5 rad and a current angle of 0.3 rad give 0.2 ×
                    // 57.295776 ≈ 11.46 degrees, applied as a rotation about the X axis.
                    float pitchDelta = (mCurrentMediaInitPitch - angles[0]) * 57.295776F; // 1 radian == 57.2957795 degrees
                    Vector3 newRotationAxis = new Vector3(1, 0, 0);
                    // A fresh copy of the initial rotation is used so the stored baseline is never
                    // changed; only the anchor node's world rotation is overwritten.
                    Quaternion setRot = Quaternion.multiply(new Quaternion(mCurrentMediaInitRotation.x, mCurrentMediaInitRotation.y,
                            mCurrentMediaInitRotation.z, mCurrentMediaInitRotation.w), new Quaternion(newRotationAxis, pitchDelta));

                    mCurrentTrackingAnchorNode.setWorldRotation(setRot);
                }
            }

            if (mFullscreenNode != null && arFragment.arSceneView != null) {
                Scene scene = arFragment.arSceneView.getScene();
                Camera camera = null;
                if (scene != null) camera = scene.getCamera();
                if (camera != null) {
                    // Casts a ray through the middle of the fragment's view, so the node follows
                    // the screen center rather than any tracked point.
                    Ray ray = camera.screenPointToRay((float) arFragment.getView().getWidth() / 2, (float) arFragment.getView().getHeight() / 2);
                    Matrix cameraMat = camera.getViewMatrix();
                    // Elements 1, 5 and 9 of the column-major view matrix form its second row,
                    // which is the camera's up axis in world space; it keeps the node level with
                    // the screen.
                    Vector3 cameraUp = new Vector3(cameraMat.data[1], cameraMat.data[5], cameraMat.data[9]);

                    // Places the node 1.5 units along the center ray and turns it to face along
                    // the ray, so it stays fixed in front of the viewer.
                    mFullscreenNode.setWorldPosition(ray.getPoint(1.5f));
                    mFullscreenNode.setWorldRotation(
                            Quaternion.lookRotation(ray.getDirection(), cameraUp)
                    );
                }
            }
        } else if (arTrackingMode == 1) {
            // Once a center anchor exists, nothing more happens in this mode until
            // resetMarkerObjects clears it.
            if (mMarkerlessCenterAnchor == null) {
                if (isMarkerlessTrackingEnabled) {
                    Camera camera = arFragment.arSceneView.getScene().getCamera();
                    Frame frame = arFragment.arSceneView.getArFrame();
                    Collection<Plane> planes = frame.getUpdatedTrackables(Plane.class);
                    Ray ray = camera.screenPointToRay((float) arFragment.getView().getWidth() / 2, (float) arFragment.getView().getHeight() / 2);
                    // Hit test at the screen center; ARCore returns results sorted by distance, so
                    // the first plane hit is the nearest one.
                    List<HitResult> results = frame.hitTest((float) arFragment.getView().getWidth() / 2, (float) arFragment.getView().getHeight() / 2);
                    for (int i = 0; i < results.size(); i++) {
                        HitResult hr = results.get(i);
                        Trackable t = hr.getTrackable();
                        if (t instanceof Plane) {
                            try {
                                // If anchor creation or the listener call throws, the exception is
                                // swallowed and the loop still stops at this plane. The anchor may
                                // then stay null, so the fallback below can take over.
                                mMarkerlessCenterAnchor = hr.createAnchor();
                                markerlessListener.onHitMarkerlessNode(mMarkerlessCenterAnchor);
                            } catch (Exception e) { }
                            break;
                        }
                    }

                    // Without a plane hit, place the anchor one meter in front of the camera after five seconds
                    if (mMarkerlessCenterAnchor == null && System.currentTimeMillis() - markerlessTrackingStart > 5000) {
                        Anchor anchor;
                        Pose pose = frame.getCamera().getPose();
                        // Moves the pose 1 m along the camera's local -Z, its viewing direction,
                        // then keeps only the translation, so the anchor has no rotation. Example:
                        // a camera at the origin looking down -Z gives an anchor at (0, 0, -1).
                        Pose newPose = pose.compose(Pose.makeTranslation(0, 0, -1)).extractTranslation();
                        anchor = session.createAnchor(newPose);

                        mMarkerlessCenterAnchor = anchor;
                        markerlessListener.onHitMarkerlessNode(mMarkerlessCenterAnchor);
                    }
                }
            }
        }
    }

    /**
     * Converts a quaternion to three Euler angles in radians. Element 0 is roll, 1 is yaw and 2 is
     * pitch. Example: the identity (0,0,0,1) gives unit 1 and test 0, so all three angles come out
     * as 0.
     */
    public static float[] toAngles(Quaternion quaternion) {
        float[] euler = new float[] {0, 0, 0};

        // if the input quaternion is normalized, this is exactly one. Otherwise, this acts as a correction factor for the quaternion's not-normalizedness
        float unit = (quaternion.x * quaternion.x) + (quaternion.y * quaternion.y) + (quaternion.z * quaternion.z) + (quaternion.w * quaternion.w);

        // this will have a magnitude of 0.5 or greater if and only if this is a singularity case
        float test = quaternion.z * quaternion.w + quaternion.x * quaternion.y;

        // Near the poles the general formulas become unstable, so pitch is set to a fixed value
        // and roll to 0. Example: z = w = 0.7071 gives test ≈ 0.5, above 0.499, and yaw =
        // 2·atan2(0, 0.7071) = 0.
        if (test > 0.499 * unit) // singularity at north pole
        {
            euler[1] = 2 * (float)Math.atan2(quaternion.x, quaternion.w); // yaw
            euler[2] = 1.5707964F; // pitch
            euler[0] = 0; // roll
        } else if (test < -0.499 * unit)// singularity at south pole
        {
            euler[1] = -2 * (float)Math.atan2(quaternion.x, quaternion.w); // yaw
            euler[2] = -1.5707964F; // pitch
            euler[0] = 0; // roll
        } else {
            euler[1] = (float)Math.atan2(2 * quaternion.y * quaternion.w - 2 * quaternion.x * quaternion.z, quaternion.x * quaternion.x - quaternion.y * quaternion.y - quaternion.z * quaternion.z + quaternion.w * quaternion.w); // yaw
            // Dividing by unit makes the asin argument correct even when the quaternion is not
            // normalized.
            euler[2] = (float)Math.asin(2 * test / unit); // pitch
            euler[0] = (float)Math.atan2(2 * quaternion.x * quaternion.w - 2 * quaternion.y * quaternion.z, -quaternion.x * quaternion.x + quaternion.y * quaternion.y - quaternion.z * quaternion.z + quaternion.w * quaternion.w); // roll
        }
        return euler;
    }

    @Override
    public void onAttachFragment(FragmentManager fragmentManager, Fragment fragment) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any model or material load still running, so their completion stages do not run
        // against a destroyed activity.
        futures.forEach(ARCoreViewActivity::cancelIfPending);
        if (mCurrentMediaPlayer != null) {
            mCurrentMediaPlayer.stop();
            mCurrentMediaPlayer.release();
        }
    }

    @Override
    public void onSessionConfiguration(Session session, Config config) {
        config.setLightEstimationMode(Config.LightEstimationMode.DISABLED);
        config.setFocusMode(Config.FocusMode.AUTO);
        // With the front camera it takes the first supported front-facing config; that list must
        // not be empty, or get(0) throws.
        if (!this.isBackFacing) {
            CameraConfigFilter filter = new CameraConfigFilter(session);
            filter.setFacingDirection(CameraConfig.FacingDirection.FRONT);
            session.setCameraConfig(session.getSupportedCameraConfigs(filter).get(0));
        }
        this.session = session;
        this.config = config;
        // Creates the empty databases now that a session exists; initTracking later installs
        // trackerDatabase into this config.
        initImageDB();
    }

    @Override
    public void onViewCreated(ArSceneView arSceneView) {
        PlaneRenderer planeRenderer = arSceneView.getPlaneRenderer();
        // Turning the renderer off does not update its visualizers by itself, so each one that
        // differs is synced and its renderable rebuilt.
        if (planeRenderer.isEnabled) {
            planeRenderer.isEnabled = false;
            for (PlaneVisualizer visualizer : planeRenderer.visualizerMap.values()) {
                boolean planeRendererFlag = planeRenderer.isEnabled;
                if (visualizer.isEnabled != planeRendererFlag) {
                    visualizer.isEnabled = planeRendererFlag;
                    visualizer.updateRenderable();
                }
            }
        }
        // Hides the plane renderer as well, so detected planes are never drawn in either tracking
        // mode.
        arSceneView.getPlaneRenderer().setVisible(false);
        SceneViewSetup.apply(arSceneView, SceneViewPreset.DEFAULT);
        if (arFragment.instructionsController.isEnabled) {
            arFragment.instructionsController.isEnabled = false;
            arFragment.instructionsController.updateVisibility();
        }
    }

    /**
     * Runs the marker state machine for each image update in mode 0. The first image with full
     * tracking gets an anchor node and an onTrackMarker call. A loss is reported only after six
     * LAST_KNOWN_POSE updates in a row, and a regain only after six FULL_TRACKING updates in a
     * row. Any update in between resets the count.
     */
    public void onAugmentedImageTrackingUpdate(AugmentedImage augmentedImage) {
        if (this.arTrackingMode == 0) {
            if (!this.markerTrackingEnabled) { return; }
            TrackingState state = augmentedImage.getTrackingState();
            AugmentedImage.TrackingMethod method = augmentedImage.getTrackingMethod();
            if (state == TrackingState.TRACKING
                    && method == AugmentedImage.TrackingMethod.FULL_TRACKING
                    && this.mCurrentTrackingAnchorNode == null) {
                mCurrentTrackingImage = augmentedImage;
                // The anchor is created at the image's center pose. Adding the node to the scene
                // is left to other code, such as the tracking listener.
                mCurrentTrackingAnchorNode = new AnchorNode(mCurrentTrackingImage.createAnchor(mCurrentTrackingImage.getCenterPose()));
                if (trackingListener != null) {
                    trackingListener.onTrackMarker(augmentedImage);
                }
                mCurrentAnchorState = 0;
            } else if (mCurrentTrackingImage == null || !mCurrentTrackingImage.getName().equalsIgnoreCase(augmentedImage.getName())) {
                return;
            } else if (method == AugmentedImage.TrackingMethod.LAST_KNOWN_POSE) {
                // Report a lost marker only after more than five consecutive updates
                if (mCurrentAnchorState == 0) {
                    // Example: updates one to five only raise the count and return; the sixth
                    // makes it 6, which is greater than 5, so onLoseMarker is called. A tracking
                    // listener must be set before this path is reached.
                    if (++mCurrentAnchorStateCount > 5) {
                        if (trackingListener.onLoseMarker(mCurrentTrackingImage)) {
                            mCurrentAnchorState = 1;
                        } else {
                            // If the listener declines the loss, the state stays 0 and the count
                            // is kept, so the next LAST_KNOWN_POSE update asks again.
                            return;
                        }
                    } else { return; }
                }
            } else if (method == AugmentedImage.TrackingMethod.FULL_TRACKING) {
                // While in state 0, full tracking falls through to the reset below, so one good
                // frame cancels a pending loss count.
                if (mCurrentAnchorState == 1) {
                    if (++mCurrentAnchorStateCount > 5) {
                        trackingListener.onDetectMarker(mCurrentTrackingImage);
                        mCurrentAnchorState = 0;
                    } else { return; }
                }
            } else {
                return;
            }

            // Reached only by updates that match or finish a state. This enforces the
            // consecutive-update rule, because any other kind of update clears the count.
            mCurrentAnchorStateCount = 0;
        }
    }

}
