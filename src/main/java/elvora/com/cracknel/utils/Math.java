package elvora.com.cracknel.utils;

import java.util.concurrent.ThreadLocalRandom;

/**
 * Math helpers.
 */
public class Math {
    /**
     * A random number from min to max, both inclusive.
     */
    public static int random(int min, int max) {
        return ThreadLocalRandom.current().nextInt(min, max + 1);
    }
}
