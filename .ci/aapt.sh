#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aar and makes R.java and the resource apk with aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/test-classes $t/generated-sources/aapt
res=() pkgs=()
for kind in main test; do
  dest=$t/classes; [ $kind = test ] && dest=$t/test-classes
  for aar in $t/aar/$kind/*.aar; do
    [ -e "$aar" ] || continue
    [ $kind = test ] && [ -e $t/aar/main/${aar##*/} ] && continue
    dir=${aar%.aar}
    rm -rf "$dir"; unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d $dest
    done
    if [ $kind = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      res+=(-S "$dir/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res[@]}" -A src/main/assets -J $t/generated-sources/aapt \
  --extra-packages "$extra" -F $t/app-resources.apk
