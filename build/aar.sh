#!/usr/bin/env bash
# Called by Maven in generate-sources. Unpacks the AARs that maven-dependency-plugin copied to
# target/aar: their classes go to target/classes (test AARs to target/test-classes), and their res
# and package names go to Debian's aapt, which makes R.java and target/resources.ap_ (read by
# Robolectric through src/test/resources/com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target/classes target/test-classes target/tmp target/generated-sources/r
res=() pkgs=()
for kind in main test; do
  out=target/classes
  [ "$kind" = test ] && out=target/test-classes
  for aar in $(find "target/aar/$kind" -name '*.aar' 2>/dev/null); do
    dir=target/aar-unpacked/${aar#target/aar/}
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out" -x 'META-INF/*'; fi
    done
    if [ "$kind" = main ]; then
      if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
      pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml"))
    fi
  done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J target/generated-sources/r -F target/resources.ap_
