/*
 * Runs MongoMediaTransformerOperations against an in-memory MongoDB server, which is shut down
 * after each test, and checks that a stored record is found by its source media id and that an
 * unknown id finds nothing.
 */
package io.atwork.media.transformer.mongodb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.mongodb.client.MongoClients;
import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;
import io.atwork.media.transformer.spi.MediaTransformer;
import org.junit.After;
import org.junit.Test;
import org.springframework.data.mongodb.core.MongoTemplate;

public class MongoMediaTransformerOperationsTest {

    private final MongoServer server = new MongoServer(new MemoryBackend());

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own server on a
     * fresh port and its own template.
     */
    private final MongoMediaTransformerOperations ops = new MongoMediaTransformerOperations(
            new MongoTemplate(MongoClients.create(server.bindAndGetConnectionString()), "test"));

    @After
    public void stop() {
        server.shutdownNow();
    }

    @Test
    public void storedRecordIsFoundBySourceMediaId() {
        ops.store(new MediaTransformer("target", "source", 1L));
        assertEquals("target", ops.ofMediaId("source").get().id());
        assertFalse(ops.ofMediaId("other").isPresent());
        // a record under a blank source id is never looked up
        ops.store(new MediaTransformer("blank", " ", 1L));
        assertFalse(ops.ofMediaId(" ").isPresent());
    }
}
