/*
 * Rewrites each input library with Jetifier's default mapping config and writes the result to its
 * paired output path.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

/** android.support.* -> androidx.* in AARs/JARs, as AGP's enableJetifier. Args: in1 out1 [in2 out2 ...] */
public class Jetify {
    public static void main(String[] args) {
        Set<FileMapping> files = new LinkedHashSet<>();
        // Arguments are read in pairs, so a fifth argument without an output is skipped; the
        // linked set keeps the given order.
        for (int i = 0; i + 1 < args.length; i += 2) files.add(new FileMapping(new File(args[i]), new File(args[i + 1])));
        // One processor built from the default config handles every pair in a single transform
        // call.
        Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true /* useFallbackIfTypeIsMissing */, false, false, null,
                TimestampsPolicy.Companion.getKEEP_PREVIOUS())
            .transform2(files, true /* copyUnmodifiedLibsAlso */, false);
    }
}
