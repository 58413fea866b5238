// Stand-in for the maker's commons library, which no registry serves.
package io.atworkcommons;

import java.util.UUID;

public final class UUIDGenerator {

    private UUIDGenerator() {
    }

    public static String nextUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
