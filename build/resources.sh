#!/usr/bin/env bash
# Unpacks the library .aar files (classes onto the class path, res/ for aapt) and runs aapt,
# which writes R for the app and every package whose code uses R, and packs the resource apk
# that Robolectric loads. Called by the build (pom.xml, generate-sources) with target/ and
# the framework-res.apk to link against.
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$target/aar" "$target/classes" "$target/generated-sources/r"

# Libraries whose res/ aapt v1 can't read (their ids are declared in the app's res instead).
skip_res=" lifecycle-runtime-android lifecycle-viewmodel-android savedstate "
# res/ order: most dependent first; libraries not named here come after these.
order="material flycoTabLayout BaseRecyclerViewAdapterHelper advrecyclerview lottie glide flexbox
biometric appcompat appcompat-resources viewpager2 recyclerview coordinatorlayout drawerlayout
transition fragment activity viewpager cardview constraintlayout vectordrawable-animated
vectordrawable core"

for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    touch "$dir"
  fi
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF'
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF'; done
done

res_args=(-S "$base/src/main/res")
packages="com.yx.basic:com.yx.quote:com.zaldavex.safety:com.zaldavex.draw:com.tencent.captcha.sdk:com.brirotix.support.app:com.gongwen.marqueen"
add_lib() {
  local dir="$target/aar/$1"
  [ -d "$dir" ] || return 0
  case "$skip_res" in *" $1 "*) ;; *) [ -d "$dir/res" ] && res_args+=(-S "$dir/res");; esac
  local pkg
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && packages="$packages:$pkg"
  return 0
}
done_libs=" "
for name in $order; do add_lib "$name"; done_libs="$done_libs$name "; done
for dir in "$target"/aar/*/; do
  name=$(basename "$dir")
  case "$done_libs" in *" $name "*) ;; *) add_lib "$name";; esac
done

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
# the pdf.js viewer (pdfjs/) that the build unpacked from its npm package (pom.xml)
[ -d "$target/assets" ] && assets+=(-A "$target/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  "${res_args[@]}" "${assets[@]}" \
  -J "$target/generated-sources/r" --extra-packages "$packages" \
  -F "$target/resources.ap_"
