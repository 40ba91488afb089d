#!/usr/bin/env bash
# Android resource step of the Maven build (run by maven-antrun-plugin in generate-sources).
#  1. unpacks each AAR that maven-dependency-plugin copied to target/aar-files/{main,test}
#  2. puts the classes of main AARs into target/classes and of test AARs into target/test-classes
#  3. runs Debian's aapt over src/main/res + every AAR's res/: R.java for the app and for each
#     library package, and the compiled resource apk target/resources.ap_ (with src/main/assets)
#  4. writes com/android/tools/test_config.properties, through which Robolectric finds them
# Usage: aapt.sh <project basedir> <project build dir>
set -euo pipefail
base=$1
out=$2
framework_res=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
for tool in aapt unzip; do
  command -v "$tool" >/dev/null || { echo "aapt.sh: $tool not found (apt-get install aapt android-framework-res unzip)" >&2; exit 1; }
done
[ -f "$framework_res" ] || { echo "aapt.sh: $framework_res not found (apt-get install android-framework-res)" >&2; exit 1; }

manifest_package() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n 1; }

# 1 + 2: unpack AARs; their classes go where javac and surefire already look.
for scope in main test; do
  classes=$out/classes; [ "$scope" = test ] && classes=$out/test-classes
  mkdir -p "$classes"
  for aar in "$out/aar-files/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    dir=$out/aars/$scope/$(basename "$aar" .aar)
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir" -x 'lint.jar' 'annotations.zip' 'jni/*'
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes" -x 'META-INF/*'
    done
  done
done

# aapt 1 predates some resource syntax that AAPT2-built AARs use: rewrite it in the unpacked copies.
#  - <id name="x"/> is AAPT2-only; aapt 1 needs <item type="id" name="x"/>
#  - androidx.core >= 1.7 declares styleable ColorStateListItem with android:lStar (API 31), which
#    Debian's framework-res.apk (API 29) lacks: declare a plain attr "android_lStar" instead, so
#    R.styleable.ColorStateListItem_android_lStar still exists (only android:lStar in color XML is lost)
#  - <attr format="..." name="android:x"/> inside a styleable (constraintlayout): aapt 1 calls it a
#    redefinition of the framework attr; drop the format
for values in "$out"/aars/main/*/res/values*/*.xml; do
  [ -f "$values" ] || continue
  sed -i -E -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' \
            -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' "$values"
done

# 3: aapt. The app's res/ comes first, so it wins over the libraries' resources.
gen=$out/generated-sources/aapt
rm -rf "$gen"; mkdir -p "$gen"
res_args=(-S "$base/src/main/res")
pkgs=()
for dir in "$out"/aars/main/*; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  # uCrop 2.2.0 brings the old support library (24.2.0) for its classes; its resources would clash
  # with androidx appcompat's, so they are left out (UCropActivity is the host's screen here).
  case $(basename "$dir") in com.android.support.*) continue ;; esac
  pkg=$(manifest_package "$dir/AndroidManifest.xml")
  [ -n "$pkg" ] || { echo "aapt.sh: no package in $dir/AndroidManifest.xml" >&2; exit 1; }
  res_args+=(-S "$dir/res")
  pkgs+=("$pkg")
done
extra=$(IFS=:; echo "${pkgs[*]}")
asset_args=()
[ -d "$base/src/main/assets" ] && asset_args=(-A "$base/src/main/assets")

set -x
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$framework_res" \
  "${res_args[@]}" \
  "${asset_args[@]}" \
  --extra-packages "$extra" \
  -J "$gen" \
  -F "$out/resources.ap_"
{ set +x; } 2>/dev/null

# 4: Robolectric 4.18.1 reads these three keys (DefaultManifestFactory).
cfg=$out/test-classes/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=$(manifest_package "$base/src/main/AndroidManifest.xml")
PROPS
