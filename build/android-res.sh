#!/usr/bin/env bash
# Build step run by the pom (generate-sources): unpacks the AARs that maven-dependency-plugin copied,
# puts their classes on the class path, links the app's and the libraries' resources with Debian's
# aapt (R with final ids, and target/resources.ap_), and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

unpack() { # unpack <aar> <classes dir>
    local name dir
    name=$(basename "$1" .aar)
    dir=$T/aar/$name
    if [ ! -d "$dir" ] || [ "$1" -nt "$dir" ]; then
        rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$1" -d "$dir"
        # aapt v1 reads ids only as <item type="id" .../>
        [ -f "$dir/res/values/values.xml" ] && sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' "$dir/res/values/values.xml"
        touch "$dir"
    fi
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$2" -x 'META-INF/*'
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$2" -x 'META-INF/*'; done
    return 0
}

res_args=()
packages=()
for aar in "$T"/aars/*.aar; do
    unpack "$aar" "$T/classes"
    dir=$T/aar/$(basename "$aar" .aar)
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
for aar in "$T"/test-aars/*.aar; do unpack "$aar" "$T/test-classes"; done

# Stand-ins' resources (stubs/res), under the app's, and the stand-in packages that read them as their R.
res_args+=(-S stubs/res)
packages+=(com.chif.about)

# RelativeActivity's asset relationship.js is the npm package relationship.js (MIT), by name and version.
RELATIONSHIP_JS=1.2.9
if [ ! -f "$T/npm/relationship.js-$RELATIONSHIP_JS.tgz" ]; then
    mkdir -p "$T/npm" && npm pack -q --pack-destination "$T/npm" "relationship.js@$RELATIONSHIP_JS" >/dev/null
fi
mkdir -p "$T/assets"
tar -xzOf "$T/npm/relationship.js-$RELATIONSHIP_JS.tgz" package/dist/relationship.min.js > "$T/assets/relationship.js"
assets=(-A "$T/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    "${assets[@]}" -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$extra"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$T/assets
android_custom_package=com.melvetro.scalculator
PROPS
