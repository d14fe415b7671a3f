/*
 * Prints three generated resource ids and one styleable array entry as eight-digit hex, followed
 * by the attribute id that entry is indexed by, so the two values can be compared by eye.
 */
import com.google.android.gms.R;

// A caller of the library: reads a few resource ids and one attribute set.
public class ResourceIds {
    public static void main(String[] args) {
        System.out.printf("R.string.ApplicationName = 0x%08x%n", R.string.ApplicationName);
        System.out.printf("R.layout.splash          = 0x%08x%n", R.layout.splash);
        System.out.printf("R.color.white            = 0x%08x%n", R.color.white);
        System.out.printf("R.styleable.MapAttrs[R.styleable.MapAttrs_cameraZoom] = 0x%08x%n",
                R.styleable.MapAttrs[R.styleable.MapAttrs_cameraZoom]);
        System.out.printf("R.attr.cameraZoom                                    = 0x%08x%n", R.attr.cameraZoom);
    }
}
