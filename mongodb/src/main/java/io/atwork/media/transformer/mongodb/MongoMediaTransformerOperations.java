/*
 * Implements media transformer lookup and storage on MongoDB, keyed by media id, by delegating to
 * the given MongoOperations.
 */
package io.atwork.media.transformer.mongodb;

import io.atwork.media.transformer.spi.MediaTransformer;
import io.atwork.media.transformer.spi.MediaTransformerOperations;

import java.util.Optional;

import org.apache.commons.lang3.StringUtils;
import org.dayatang.utils.Assert;
import org.springframework.data.mongodb.core.MongoOperations;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;

public class MongoMediaTransformerOperations implements MediaTransformerOperations {

    /**
     * Document field that ofMediaId matches against.
     */
    private static final String MEDIA_ID = "mediaId";
    private final MongoOperations mongoOps;

    public MongoMediaTransformerOperations(MongoOperations mongoOps) {
        Assert.notNull(mongoOps, "mongoOps must not be null.");
        this.mongoOps = mongoOps;
    }

    @Override
    public Optional<MediaTransformer> ofMediaId(String mediaId) {
        // Null, empty or whitespace-only ids return empty without querying the database.
        if (StringUtils.isBlank(mediaId))
            return Optional.empty();
        else {
            // findOne yields null when no document matches, so the result is wrapped with
            // ofNullable.
            MediaTransformer mediaTransformer = mongoOps.findOne(Query.query(Criteria.where(MEDIA_ID).is(mediaId)), MediaTransformer.class);
            return Optional.ofNullable(mediaTransformer);
        }
    }

    @Override
    public void store(MediaTransformer mediaTransformer) {
        // Spring Data's save inserts a new document or replaces one with the same id.
        mongoOps.save(mediaTransformer);
    }
}
