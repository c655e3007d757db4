/*
 * Stateless static helpers, each wrapping one platform or library call: making and configuring a
 * high-importance notification channel, formatting a date, moving an instant to UTC and walking a
 * file tree. The methods share no state and can be called in any order.
 */
package digital.neobank.features.firebaseNotification;

import static android.app.NotificationManager.IMPORTANCE_HIGH;

import android.app.NotificationChannel;

import java.nio.file.FileSystemException;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Set;

public abstract class NotificationUtils {

    /**
     * The caller supplies the channel id, but the visible name is fixed and importance is
     * IMPORTANCE_HIGH, so every channel built here shows the same name.
     */
    public static NotificationChannel createChannel(String channelId) {
        return new NotificationChannel(channelId, "Bankino Channel", IMPORTANCE_HIGH);
    }

    public static void enableVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    public static void noOp() {
    }

    public static void doNothing() {
    }

    public static FileSystemException newFileSystemException(String file) {
        return new FileSystemException(file);
    }

    public static void enableLights(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static String formatIsoLocalDate(LocalDateTime localDTM) {
        return localDTM.format(DateTimeFormatter.ISO_LOCAL_DATE);
    }

    public static void walkFileTree(Path path, Set options, FileVisitor fileVisitor) {
        try {
            // Depth 1 limits the walk to the start path and its direct entries, and any checked
            // IOException from the walk or the visitor is rethrown without a throws clause.
            Files.walkFileTree(path, options, 1, fileVisitor);
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally; the throw only satisfies the compiler's
            // reachability rules.
            throw sneakyThrow(throwable);
        }
    }

    public static OffsetDateTime toUtcOffsetDateTime(Instant instant) {
        return instant.atOffset(ZoneOffset.UTC);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
