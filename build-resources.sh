#!/usr/bin/env bash
# Run by Maven (antrun, generate-sources): unpacks the AAR libraries, makes R for the app and the
# library packages it uses with Debian's aapt, and writes the resources apk and the config that
# Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")"
root=$(pwd)
target=$root/target
app_pkg=jack.martin.mykeyboard.myphotokeyboard.chocolate

rm -rf "$target/aar" "$target/android" "$target/generated-sources/r"
mkdir -p "$target/aar" "$target/android/assets" "$target/generated-sources/r" "$target/classes" \
         "$target/test-classes/com/android/tools"

# 1. AARs: classes on the classpath, res/ and assets/ for aapt
for aar in "$target"/aar-files/*.aar; do
  dir=$target/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
  done
  rm -f "$target/classes/META-INF/MANIFEST.MF"
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$target/android/assets/"
done

# 2. The app's assets
cp -r src/main/assets/. "$target/android/assets/"

# 3. R only for the library packages that the code refers to
res_args=(-S src/main/res)
extra=()
for dir in "$target"/aar/*/; do
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] || continue
  path=${pkg//.//}
  if grep -rqs "$path/R\\$" "$target/classes" || grep -rqsF "$pkg.R." src/main/java stubs; then
    extra+=("$pkg")
  fi
done

aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -A "$target/android/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${extra[*]}")" \
  -F "$target/android/resources.ap_"

# 4. Where Robolectric finds the manifest, assets and resources
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$target/android/assets
android_resource_apk=$target/android/resources.ap_
android_custom_package=$app_pkg
EOF
