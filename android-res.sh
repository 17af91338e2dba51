#!/usr/bin/env bash
# The Android step of the Maven build (run by maven-antrun-plugin in generate-sources):
# unpacks every AAR that maven-dependency-plugin copied to target/aar, puts its classes on the
# class path (target/classes), merges the library manifests into the app's, compiles the app's
# res with the res of every AAR through Debian's aapt into target/resources.ap_, generates R for
# the app and for each library package, and writes the test_config.properties that Robolectric
# reads, as the Android Gradle plugin would.
# Usage: android-res.sh <basedir> <target dir> <manifest-merger class path> <framework-res.apk>
set -euo pipefail
base=$1 target=$2 merger_cp=$3 framework=$4
package=com.brinotor.developer
res=(-S "$base/src/main/res")
libs=() packages=()
for aar in "$target"/aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF'
  done
  libs+=("$dir/AndroidManifest.xml")
  if [ -d "$dir/res" ]; then
    # aapt v1 reads <item type="id" name="…"/>, not the <id name="…"/> shorthand of newer libraries.
    find "$dir/res" -path '*/values*' -name '*.xml' \
      -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
    res+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

merged=$target/merged
mkdir -p "$merged" "$target/generated-sources/r"
java -cp "$merger_cp" com.android.manifmerger.Merger \
  --main "$base/src/main/AndroidManifest.xml" \
  --libs "$(IFS=:; echo "${libs[*]}")" \
  --placeholder "applicationId=$package" \
  --out "$merged/AndroidManifest.xml"

aapt package -f -m --auto-add-overlay \
  -M "$merged/AndroidManifest.xml" -I "$framework" "${res[@]}" -A "$base/src/main/assets" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"

config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<EOF
android_merged_manifest=$merged/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=$package
EOF
