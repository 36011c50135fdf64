#!/usr/bin/env bash
# The stand-in servers' TLS key (standin.p12, which BackendServer's HTTPS side serves with) and
# the trust store the test runs name (truststore.p12, pom.xml's argLine: javax.net.ssl.trustStore),
# holding its certificate: self-signed, for the names the stand-ins' lines use (localhost,
# 127.0.0.1). Made once per target directory by the build (pom.xml, generate-sources).
set -euo pipefail
dir=$1/standin-tls
[ -f "$dir/truststore.p12" ] && exit 0
mkdir -p "$dir"
rm -f "$dir/standin.p12" "$dir/standin.crt"
keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=localhost" \
    -ext san=dns:localhost,ip:127.0.0.1 -keystore "$dir/standin.p12" -storetype PKCS12 -storepass standin
keytool -exportcert -rfc -alias standin -keystore "$dir/standin.p12" -storepass standin -file "$dir/standin.crt"
keytool -importcert -noprompt -alias standin -file "$dir/standin.crt" -keystore "$dir/truststore.tmp" \
    -storetype PKCS12 -storepass standin
mv "$dir/truststore.tmp" "$dir/truststore.p12"
