/*
 * Launches the program by passing the META-INF/application.xml configuration to SpringBootstrap
 * and running its bootstrap.
 */
package io.atwork.media.transformer.bootstrap;

import io.atwork.bootstrap.spring.SpringBootstrap;

public class MediaTransformerBootstrap {

    public static void main(String[] args) {
        new SpringBootstrap(new String[]{"META-INF/application.xml"}).bootstrap();
    }

    /**
     * Private so the class, which only holds main, cannot be instantiated.
     */
    private MediaTransformerBootstrap() {

    }
}
