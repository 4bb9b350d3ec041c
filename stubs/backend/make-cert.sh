#!/usr/bin/env bash
# Backend stand-in (stubs/backend): makes its TLS key and a trust store holding its certificate, named for every
# host in stubs/backend/hosts. Run by Maven (pom.xml, generate-test-resources). $1: output folder.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
out=$1; pass=standin
[ -f "$out/truststore.p12" ] && [ "$out/truststore.p12" -nt "$here/hosts" ] && exit 0
rm -rf "$out"; mkdir -p "$out"
san=$(awk '!/^#/ && NF>1 && $2!="localhost" {printf "%sdns:%s", sep, $2; sep=","}' "$here/hosts"),ip:127.0.0.1
keytool -genkeypair -alias backend -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=backend stand-in" \
  -ext "SAN=$san" -keystore "$out/backend.p12" -storetype PKCS12 -storepass $pass -keypass $pass 2>/dev/null
keytool -exportcert -alias backend -keystore "$out/backend.p12" -storepass $pass -rfc -file "$out/backend.pem" 2>/dev/null
keytool -importcert -noprompt -alias backend -file "$out/backend.pem" -keystore "$out/truststore.p12" \
  -storetype PKCS12 -storepass $pass 2>/dev/null
