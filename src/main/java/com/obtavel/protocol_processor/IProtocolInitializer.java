package com.obtavel.protocol_processor;

import java.util.Map;

/**
 * What ProtocolProcessor's generated ProtocolInitializer implements: puts each PagePath class into
 * the route map under its pagePath.
 */
public interface IProtocolInitializer {
    void initProcotol(Map<String, Class> webview);
}
