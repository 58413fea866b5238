/*
 * Starts the whole service through MediaTransformerBootstrap.main against an in-memory MongoDB and
 * a temporary media folder, then calls it over RMI as a client would. The bootstrap gets its
 * settings here only through system properties, so they are set before main runs. The test checks
 * the file signatures of the MP3 and AMR outputs, that a repeated request returns the stored media
 * id without writing a new file, and that a source that is not audio yields null.
 */
package io.atwork.media.transformer.bootstrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;
import io.atwork.media.transformer.api.MediaTransformerService;
import io.atwork.media.transformer.api.TranscodeRequest;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.remoting.rmi.RmiProxyFactoryBean;

public class MediaTransformerBootstrapTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void startedServiceTranscodesAndReusesRecords() throws Exception {
        File media = folder.getRoot();
        int port;
        // Binding port 0 asks the system for a free port, and the socket is closed again so the
        // RMI service can bind that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("mongo.uri", new MongoServer(new MemoryBackend()).bindAndGetConnectionString() + "/test");
        System.setProperty("media.folder", media.getPath());
        System.setProperty("rmi.port", String.valueOf(port));
        System.setProperty("java.rmi.server.hostname", "localhost");
        MediaTransformerBootstrap.main(new String[0]);

        RmiProxyFactoryBean proxy = new RmiProxyFactoryBean();
        proxy.setServiceUrl("rmi://localhost:" + port + "/MediaTransformerService");
        proxy.setServiceInterface(MediaTransformerService.class);
        proxy.afterPropertiesSet();
        MediaTransformerService service = (MediaTransformerService) proxy.getObject();

        Files.copy(getClass().getResourceAsStream("/tone.wav"), new File(media, "a.wav").toPath());
        Files.write(new File(media, "text").toPath(), "not audio".getBytes());

        String mp3 = service.transcode(TranscodeRequest.toMp3("a.wav").build()).mediaId();
        assertTrue(head(media, mp3).startsWith("ID3"));
        String amr = service.transcode(TranscodeRequest.toAmr("a.wav", 1, 8000).build()).mediaId();
        assertTrue(head(media, amr).startsWith("#!AMR"));

        // Counting the files before and after the repeated request shows that the second identical
        // request reuses the stored record instead of adding another file.
        int files = media.list().length;
        assertEquals(mp3, service.transcode(TranscodeRequest.toMp3("a.wav").build()).mediaId());
        assertEquals(files, media.list().length);

        assertNull(service.transcode(TranscodeRequest.toMp3("text").build()));
    }

    /**
     * Reading the bytes as ISO-8859-1 maps each byte to one char, so header bytes compare as text.
     */
    private static String head(File media, String mediaId) throws Exception {
        return new String(Files.readAllBytes(new File(media, mediaId).toPath()), "ISO-8859-1");
    }
}
