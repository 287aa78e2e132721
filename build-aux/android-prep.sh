#!/usr/bin/env bash
# android-prep.sh - turn AAR dependencies + app res/ into something Maven, javac,
# kotlinc and Robolectric can use. Called by exec-maven-plugin (generate-sources).
#
#  * unpacks every AAR listed in the two class-path files written by
#    maven-dependency-plugin:build-classpath (main = compile+runtime scope,
#    all = test scope, i.e. main + test-only AARs)
#  * extracts their classes.jar and libs/*.jar into target/classes (main AARs)
#    or target/test-classes (test-only AARs), so they are on every class path
#  * compiles the res/ of every AAR and of the app with aapt2, links them against
#    the framework (Debian android-framework-res, API 29) into resources.ap_,
#    pinning the ids of the committed R.java with --stable-ids
#  * generates one R.java per library package (its own symbols only, ids of the
#    merged table) - the app's own R is NOT generated: the committed one is used
#  * checks the committed R.java against the ids aapt2 assigned
#  * writes com/android/tools/test_config.properties for Robolectric
#
# Needs: bash, coreutils, sed, awk, aapt2 (Debian package aapt), framework-res.apk
# (Debian package android-framework-res), JDK's jar; uses unzip when present.
set -euo pipefail

usage() { echo "usage: $0 key=value ..." >&2; exit 2; }

# ---- arguments (key=value) ----------------------------------------------
BASEDIR=""; OUT=""; MAIN_CP=""; ALL_CP=""; MANIFEST=""; RES_DIRS=""; ASSET_DIRS=""
R_JAVA=""; PKG=""; GEN=""; CLASSES=""; TEST_CLASSES=""
FRAMEWORK="/usr/share/android-framework-res/framework-res.apk"
R_CHECK="fail-on-mismatch"     # or: warn | fail-on-missing
for kv in "$@"; do
  k=${kv%%=*}; v=${kv#*=}
  case "$k" in
    basedir) BASEDIR=$v;; out) OUT=$v;; mainCp) MAIN_CP=$v;; allCp) ALL_CP=$v;;
    manifest) MANIFEST=$v;; resDirs) RES_DIRS=$v;; assetDirs) ASSET_DIRS=$v;;
    rJava) R_JAVA=$v;; package) PKG=$v;; gen) GEN=$v;; classes) CLASSES=$v;;
    testClasses) TEST_CLASSES=$v;; framework) FRAMEWORK=$v;; rCheck) R_CHECK=$v;;
    *) echo "unknown key $k" >&2; usage;;
  esac
done
for x in BASEDIR OUT MAIN_CP ALL_CP MANIFEST RES_DIRS PKG GEN CLASSES TEST_CLASSES; do
  [ -n "${!x}" ] || { echo "[android-prep] missing $x" >&2; usage; }
done
cd "$BASEDIR"
log() { echo "[android-prep] $*"; }
die() { echo "[android-prep] ERROR: $*" >&2; exit 1; }

command -v aapt2 >/dev/null || die "aapt2 not found: apt-get install -y aapt android-framework-res"
[ -f "$FRAMEWORK" ] || die "$FRAMEWORK not found: apt-get install -y android-framework-res"

abspath() { case "$1" in /*) echo "$1";; *) echo "$BASEDIR/$1";; esac; }
OUT=$(abspath "$OUT"); GEN=$(abspath "$GEN"); CLASSES=$(abspath "$CLASSES")
TEST_CLASSES=$(abspath "$TEST_CLASSES"); MANIFEST=$(abspath "$MANIFEST")
mkdir -p "$OUT/aar" "$OUT/compiled" "$OUT/stamps" "$GEN" "$CLASSES" "$TEST_CLASSES"

# unzip FILE [entries...] into the current directory (unzip is much faster
# than a JVM per archive; jar is the fallback that is always there)
xtract() {
  if command -v unzip >/dev/null; then unzip -qo "$1"; else jar xf "$1"; fi
}

# ---- 1. the AAR lists (class-path order as Maven resolved them) ----------
read_cp() { [ -s "$1" ] && tr ':' '\n' < "$1" | sed '/^$/d' || true; }
mapfile -t MAIN_AARS < <(read_cp "$(abspath "$MAIN_CP")")
mapfile -t ALL_AARS  < <(read_cp "$(abspath "$ALL_CP")")
declare -A IS_MAIN=()
for f in "${MAIN_AARS[@]}"; do IS_MAIN[$f]=1; done
TEST_AARS=()
for f in "${ALL_AARS[@]}"; do [ -n "${IS_MAIN[$f]:-}" ] || TEST_AARS+=("$f"); done
log "${#MAIN_AARS[@]} main AARs, ${#TEST_AARS[@]} test-only AARs"

# name of the unpack dir: groupId.artifactId-version, from the repository path
aar_name() {  # .../repository/<g/r/o/u/p>/<artifact>/<version>/<artifact>-<version>.aar
  local f=$1 v a g
  v=$(basename "$(dirname "$f")"); a=$(basename "$(dirname "$(dirname "$f")")")
  g=$(dirname "$(dirname "$(dirname "$f")")"); g=${g##*/repository/}; g=${g//\//.}
  echo "$g.$a-$v"
}

# ---- 2. unpack, put classes on the class path ----------------------------
# a library built for a newer framework and Material than this set links once its newer res
# rules are rewritten in its unpacked copy (its code stays as it is): the Tap to Pay AAR's
# Material3 parents, switch style and attributes and colorOutline, an API 30 cutout mode and
# Material3's innerCornerSize
fix_res() {  # $1 = unpack dir
  case "$(basename "$1")" in
    com.stripe.stripeterminal-taptopay-*)
      sed -i -e '/windowLayoutInDisplayCutoutMode">always</d' -e '/<item name="innerCornerSize">/d' \
        -e 's/parent="[A-Za-z]*\.Material3\.[^"]*"/parent=""/' "$1/res/values/values.xml"
      sed -i -e 's/@style\/Widget\.Material3\.CompoundButton\.MaterialSwitch/@style\/Widget.MaterialComponents.CompoundButton.Switch/' \
        -e '/app:\(trackDecoration\|trackDecorationTint\|thumbIconTint\)=/d' "$1/res/layout/stripe_terminal_switch.xml"
      sed -i 's/?attr\/colorOutline/?attr\/colorOnSurface/' "$1/res/drawable/switch_track_decoration.xml";;
  esac
}
unpack() {  # $1 = aar file, $2 = classes dir ; echoes the unpack dir
  local f=$1 cls=$2 n d
  n=$(aar_name "$f"); d="$OUT/aar/$n"
  if [ ! -f "$OUT/stamps/$n.unpacked" ] || [ "$f" -nt "$OUT/stamps/$n.unpacked" ]; then
    rm -rf "$d"; mkdir -p "$d"; (cd "$d" && xtract "$f"); fix_res "$d"
    touch "$OUT/stamps/$n.unpacked"
  fi
  # classes go straight into target/classes (or target/test-classes): the only
  # class-path entry Maven lets a build create during the same run
  if [ ! -f "$cls/META-INF/aar/$n" ]; then
    local j
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd "$cls" && xtract "$j")
    done
    mkdir -p "$cls/META-INF/aar"; touch "$cls/META-INF/aar/$n"
  fi
  echo "$d"
}
# a changed AAR set (version bump, new library) leaves stale classes behind in
# target/classes: start both class dirs afresh then (nothing else has written
# them yet in this run: this runs in generate-sources)
SIG="$OUT/aar-set.txt"
printf '%s\n' "${MAIN_AARS[@]}" "--" "${TEST_AARS[@]}" > "$SIG.new"
if ! cmp -s "$SIG.new" "$SIG"; then
  [ -f "$SIG" ] && log "AAR set changed: clearing $CLASSES and $TEST_CLASSES"
  rm -rf "$CLASSES" "$TEST_CLASSES"; mkdir -p "$CLASSES" "$TEST_CLASSES"
fi
mv "$SIG.new" "$SIG"
MAIN_DIRS=(); TEST_DIRS=()
for f in "${MAIN_AARS[@]}"; do MAIN_DIRS+=("$(unpack "$f" "$CLASSES")"); done
for f in "${TEST_AARS[@]}"; do TEST_DIRS+=("$(unpack "$f" "$TEST_CLASSES")"); done

# ---- 3. aapt2 compile: libraries (cached) and app (always) ---------------
# class-path order is dependents-first; aapt2 -R overlays: the LAST one wins,
# so libraries go in reverse class-path order and the app goes last
LINK_R=(); LIB_RTXT=()
for ((i=${#MAIN_DIRS[@]}-1; i>=0; i--)); do
  d=${MAIN_DIRS[$i]}; n=$(basename "$d")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    z="$OUT/compiled/$n.zip"
    if [ ! -f "$z" ] || [ "$OUT/stamps/$n.unpacked" -nt "$z" ]; then
      aapt2 compile --dir "$d/res" -o "$z.tmp" && mv "$z.tmp" "$z"
    fi
    LINK_R+=(-R "$z")
  fi
  if [ -s "$d/R.txt" ] && [ -n "$p" ]; then LIB_RTXT+=("$p=$d/R.txt"); fi
  if [ -d "$d/assets" ]; then mkdir -p "$OUT/assets"; cp -R "$d/assets/." "$OUT/assets/"; fi
done
# app res dirs: lowest priority first (the last one wins)
IFS=":" read -r -a RES_LIST <<< "$RES_DIRS"
i=0
for r in "${RES_LIST[@]}"; do
  r=$(abspath "$r"); [ -d "$r" ] || continue
  z="$OUT/compiled/app-$i.zip"; rm -f "$z"
  aapt2 compile --dir "$r" -o "$z"
  LINK_R+=(-R "$z"); i=$((i+1))
done
mkdir -p "$OUT/assets"
if [ -n "$ASSET_DIRS" ]; then
  IFS=':' read -r -a A_LIST <<< "$ASSET_DIRS"
  for a in "${A_LIST[@]}"; do a=$(abspath "$a"); [ -d "$a" ] && cp -R "$a/." "$OUT/assets/"; done
fi

# ---- 4. stable ids from the committed R.java -------------------------------
# R field names have '_' where style names have '.', so map them back using
# the style names the app's values files define.
STABLE="$OUT/stable-ids.txt"; : > "$STABLE"
if [ -n "$R_JAVA" ] && [ -f "$(abspath "$R_JAVA")" ]; then
  STYLE_MAP="$OUT/style-names.txt"; : > "$STYLE_MAP"
  for r in "${RES_LIST[@]}"; do
    r=$(abspath "$r"); [ -d "$r" ] || continue
    { grep -rhoE '<style[^>]*name="[^"]*"' "$r"/values* 2>/dev/null || true; } \
      | sed -E 's/.*name="([^"]*)".*/\1/' | awk '{f=$0; gsub(/\./,"_",f); print f, $0}' >> "$STYLE_MAP"
  done
  awk -v pkg="$PKG" '
    FILENAME==ARGV[1] { style[$1]=$2; next }
    /public static final class [a-z]+/ { t=$0; sub(/.*class /,"",t); sub(/[ {].*/,"",t); next }
    t!="" && t!="styleable" && /public static (final )?int [A-Za-z0-9_]+ *= *(0x)?[0-9a-fA-F]+;/ {
      line=$0; sub(/.*public static (final )?int /,"",line); name=line; sub(/ *=.*/,"",name)
      val=line; sub(/.*= */,"",val); sub(/;.*/,"",val)
      if (val ~ /^0x/) hex=tolower(val); else hex=sprintf("0x%08x", val+0)
      rname=name; if (t=="style" && (name in style)) rname=style[name]
      printf "%s:%s/%s = %s\n", pkg, t, rname, hex
    }' "$STYLE_MAP" "$(abspath "$R_JAVA")" > "$STABLE"
  log "$(wc -l < "$STABLE") stable ids from $R_JAVA"
fi

# ---- 5. aapt2 link --------------------------------------------------------
APK="$OUT/resources.ap_"; RTXT="$OUT/R.txt"
aapt2 link -o "$APK" -I "$FRAMEWORK" --manifest "$MANIFEST" \
  --auto-add-overlay "${LINK_R[@]}" --stable-ids "$STABLE" \
  --output-text-symbols "$RTXT" -A "$OUT/assets"
log "linked $APK ($(grep -c . "$RTXT") symbols)"

# ---- 6. one R.java per library package (own symbols, merged ids) ----------
rm -rf "$GEN"; mkdir -p "$GEN"
declare -A DONE=()
for e in "${LIB_RTXT[@]}"; do
  p=${e%%=*}; f=${e#*=}
  [ "$p" = "$PKG" ] && continue; [ -n "${DONE[$p]:-}" ] && continue; DONE[$p]=1
  dir="$GEN/${p//.//}"; mkdir -p "$dir"
  awk -v pkg="$p" '
    FILENAME==ARGV[1] { if ($1=="int[]") { v=$0; sub(/^[^{]*/,"",v); arr[$2" "$3]=v } else val[$2" "$3]=$4; next }
    { k=$2" "$3
      if ($1=="int[]") { if (k in arr) body[$2]=body[$2] "    public static final int[] " $3 " = " arr[k] ";\n" }
      else if (k in val) body[$2]=body[$2] "    public static final int " $3 " = " val[k] ";\n" }
    END { print "package " pkg ";\n\n/** generated by android-prep.sh from the merged R.txt */\npublic final class R {"
          for (t in body) printf "  public static final class %s {\n%s  }\n", t, body[t]
          print "}" }' "$RTXT" "$f" > "$dir/R.java"
done
log "generated ${#DONE[@]} library R classes in $GEN"

# ---- 7. committed R.java vs. what aapt2 assigned ---------------------------
if [ -n "$R_JAVA" ] && [ -f "$(abspath "$R_JAVA")" ]; then
  REPORT="$OUT/r-check.txt"
  awk '
    FILENAME==ARGV[1] { if ($1=="int") val[$2" "$3]=tolower($4); next }
    /public static final class [a-z]+/ { t=$0; sub(/.*class /,"",t); sub(/[ {].*/,"",t); next }
    t!="" && /public static (final )?int [A-Za-z0-9_]+ *= *(0x)?[0-9a-fA-F]+;/ {
      line=$0; sub(/.*public static (final )?int /,"",line); name=line; sub(/ *=.*/,"",name)
      v=line; sub(/.*= */,"",v); sub(/;.*/,"",v)
      if (t=="styleable") want=v+0; else if (v ~ /^0x/) want=tolower(v); else want=sprintf("0x%08x", v+0)
      k=t" "name
      if (!(k in val)) { print "MISSING " k " " want; next }
      got=val[k]; if (t=="styleable") got=got+0
      if (got!=want) print "DIFFERENT " k " committed=" want " aapt2=" got; else print "OK " k
    }' "$RTXT" "$(abspath "$R_JAVA")" > "$REPORT"
  ok=$(grep -c '^OK' "$REPORT" || true); miss=$(grep -c '^MISSING' "$REPORT" || true)
  diff=$(grep -c '^DIFFERENT' "$REPORT" || true)
  log "R check: $ok ids match, $miss have no resource yet, $diff differ (see $REPORT)"
  if [ "$diff" != 0 ] && [ "$R_CHECK" != warn ]; then grep '^DIFFERENT' "$REPORT" | head -20 >&2; die "committed R.java ids differ from the linked resources"; fi
  if [ "$miss" != 0 ] && [ "$R_CHECK" = fail-on-missing ]; then grep '^MISSING' "$REPORT" | head -20 >&2; die "committed R.java names without a resource"; fi
fi

# ---- 8. Robolectric's build-system config (binary resources mode) ----------
mkdir -p "$TEST_CLASSES/com/android/tools"
cat > "$TEST_CLASSES/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_merged_assets=$OUT/assets
android_resource_apk=$APK
android_custom_package=$PKG
PROPS
log "wrote $TEST_CLASSES/com/android/tools/test_config.properties"
