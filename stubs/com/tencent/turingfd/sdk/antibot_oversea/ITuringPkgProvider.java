package com.tencent.turingfd.sdk.antibot_oversea;

import java.util.List;

/**
 * Stand-in for the Turing anti-bot SDK's package hook (the SDK is not served): the installed
 * packages the app lets the SDK see.
 */
public interface ITuringPkgProvider {

    List<String> getPkgs();
}
