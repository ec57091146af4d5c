#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to <build>/aar (classes onto the class path, res for aapt),
# links the app's and the AARs' resources with Debian's aapt into a resources apk
# with the R classes, and tells Robolectric where the apk and manifest are.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
out=$1
ex=$out/aar-unpacked
mkdir -p "$out/classes" "$out/generated-sources/r" "$out/test-classes/com/android/tools" "$out/assets"
sig=$(cd "$out/aar" && ls -l ./*.aar | awk '{print $5, $NF}' | md5sum)
if [ "$(cat "$ex/.done" 2>/dev/null)" != "$sig" ]; then
  rm -rf "$ex"; mkdir -p "$ex"
  for aar in "$out"/aar/*.aar; do
    d=$ex/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$out/classes"; fi
    done
    # this aapt rejects <id name="x"/> in values
    if [ -d "$d/res" ]; then
      grep -rl '<id name=' "$d/res" | xargs -r sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' || true
    fi
  done
  rm -rf "$out/classes/module-info.class" "$out/classes/META-INF/versions"
  echo "$sig" > "$ex/.done"
fi
res=(); pk=()
for d in "$ex"/*/; do
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  pk+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
extra=$(printf '%s\n' "${pk[@]}" | grep -v '^$' | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "$extra"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_assets=$out/assets
android_custom_package=com.hengxing.lvttkxmnf
PROPS
